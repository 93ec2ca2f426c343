/*
 * Shared constants for the vim and util packages: process states, lookup and subscriber types,
 * component ids, log levels, date formats, default field values, PDU command ids, sizes and fixed
 * strings for the MML_ZTE_ message layout, error codes, signal codes, OS types, connection states,
 * and alarm levels and categories. Only static final fields are declared, so the class holds no
 * state. VUDPServer uses PROC_ACTIVE and PROC_STANDBY as its mode, and the charging and heartbeat
 * PDUs take their command ids and defaults from here.
 */
package com.jalrolix.vim;

public class VIMData {
	public static final byte PROC_INITIALISING = 0;
	public static final byte PROC_RECEIVING = 1;
	public static final byte PROC_FINISHED = 2;
	public static final byte PROC_IDLE = 3;
	public static final byte PROC_RESTART = 4;
	public static final byte PROC_DISABLE = 5;
	public static final byte PROC_RELOAD = 6;
	public static final byte PROC_RUNNING = 7;
	public static final byte PROC_HANGUP = 8;
	public static final byte PROC_CONTINUE = 9;
	public static final byte PROC_STOP = 10;
	public static final byte PROC_START = 11;
	/**
	 * VUDPServer starts in PROC_STANDBY and switches to PROC_ACTIVE once too many heartbeats go
	 * unanswered; while active it stops sending heartbeat requests.
	 */
	public static final byte PROC_ACTIVE = 12;
	public static final byte PROC_STANDBY = 13;
	/**
	 * 99 lies outside the 0 to 13 range of the other states, so it never collides with them.
	 */
	public static final byte PROC_UNKNOW = 99;
	
	public static final byte	HLRREQ_CHK_TYPE_SUB			 	  	= 1 ;
	public static final byte	HLRREQ_CHK_TYPE_BAR			 		= 2 ;
	public static final byte	HLRREQ_CHK_REG_GPRS					= 3 ;
	public static final byte	HLRREQ_CHK_TYPE_3G					= 4 ;
	
	public static final byte SUBTYPE_PEPD = 0;
	public static final byte SUBTYPE_POPD =1;
	/**
	 * Stored as a byte, -1 cannot clash with the non-negative subscriber types.
	 */
	public static final byte SUBTYPE_UNKNOW =-1;

	/**
	 * Component ids numbered 0 to 6 in sequence.
	 */
	public final static int VCGW = 0;
	public final static int VCGWVASListener = 1;
	public final static int VCGWVASSession = 2;
	public final static int VCGWVASMsgPrcs = 3;
	public final static int VCGWHWInterface = 4;
	public final static int VCGWZTEInterface = 5;
	public final static int VHLRGW = 6;
    
	public final static int OFFLOG = Integer.MAX_VALUE; // the lowest
	/**
	 * Levels step by 10000, from DEBUG at 10000 up to FATAL at 50000, so a larger value goes with
	 * a more severe name; OFFLOG and LOGALL bound the whole int range.
	 */
	public final static int FATAL = 50000;
	public final static int ERROR = 40000;
	public final static int WARN = 30000;
	public final static int INFO = 20000;
	public final static int DEBUG = 10000;
	public final static int LOGALL = Integer.MIN_VALUE; // the highest

	/**
	 * Date-time patterns: the first yields 14 digits with no separators, the second a day-first
	 * form with slashes and colons.
	 */
	public final static String DATETIME_FORMAT = "yyyyMMddHHmmss";
    public final static String DATETIME_FORMAT_CDR = "dd/MM/yyyy HH:mm:ss";
	/**
	 * 9999 and 99999 are the largest values that fit in four and five digits.
	 */
	public final static int MAX_SEQ_FILENAME = 9999;
	public final static int MAX_SEQ_CDRRECORD = 99999;
	/**
	 * AMOUNT and MSISDN are the initial amount and subscriber number of VIMChargingReq; RESULT
	 * holds -1 as text.
	 */
	public final static String AMOUNT= "";
	public final static String MSISDN ="";
	public final static String RESULT ="-1";
	public final static String OCS ="OCS Anonymous";
	

/* PDU COMMAND*/
	public static final int Charging_SM = 0x00000500; 
	/**
	 * Each response id is its request id with the top bit set, so Charging_SM 0x00000500 pairs
	 * with 0x80000500; VUDPServer dispatches on HeartBeat_SM and HeartBeat_SM_RESP.
	 */
	public static final int Charging_SM_RESP =  0x80000500; 	
	
	public static final int HeartBeat_SM = 0x00000501; 
	public static final int HeartBeat_SM_RESP =  0x80000501; 

	public static final int ReloadCfg_SM = 0x00000502; 
	public static final int ReloadCfg_SM_RESP =  0x80000502; 

	public static final int Stop_SM = 0x00000503; 
	public static final int Stop_SM_RESP = 0x80000503; 

	public static final int Reset_SM = 0x00000504; 
	public static final int Reset_SM_RESP =  0x80000504; 

	public static final int Active_SM = 0x00000505; 
	public static final int Active_SM_RESP =  0x80000505; 

	public static final int Standby_SM = 0x00000506; 
	public static final int Standby_SM_RESP =  0x80000506;
	
	public static final int Start_SM = 0x00000507; 
	public static final int Start_SM_RESP =  0x80000507; 
	
	public static final int HLR_SM = 0x00000508; 
	public static final int HLR_SM_RESP =  0x80000508; 	
	
	public static final int SYS_STAT = 0x00000509; 
	public static final int SYS_STAT_RESP =  0x80000509; 	
	
	public static final int SYS_STA_SM = 0x00000510; 
	public static final int SYS_STA_SM_RESP =  0x80000510; 	
	
	public static final int QueryISDN_SM= 0x00000511; 
	public static final int QueryISDN_SM_RESP=  0x80000511;
	
	public static final int OCS_SOMEWHERE = 0x0000F000; 

	public static final int BIL_SERVER = 0; 
	public static final int OCS_ZTE = 2; 
	public static final int OCS_ZTE4 = 3; 
	
	public static final int MAX_PREFIX_LEN = 5;
	public static final int MIN_PREFIX_LEN = 3;
	public static final String ADJACCTRESP_SUCS_CODE = "405000000";
	public static final String OCSHW_ACCT_TYPE_PRIMARY = "2000";
	public static final String OCSHW_ACCT_TYPE_BONUS = "2001";
	
	public static final int MML_ZTE_MAX_SIZE = 8048;
	// declare element size of MML(MsgBill - ZTE) protocol
	
	//--message structure:
	// | FLAG | MSG LENGTH | MSG HEADER | DIALOG HEADER | TRANSACTION HEADER | MSG BODY | CHECK BIT |
	public static final int MML_ZTE_START_FLAG_SIZE = 4;
	public static final int MML_ZTE_MSG_LENGTH_SIZE = 4;
	/**
	 * The MSG_HDR_VER, MSG_HDR_TER and MSG_HDR_SVC sizes add up to the message header: 4 + 8 + 8 =
	 * 20.
	 */
	public static final int MML_ZTE_MSG_HDR_SIZE = 20;
	public static final int MML_ZTE_MSG_HDR_VER_SIZE = 4;
	public static final int MML_ZTE_MSG_HDR_TER_SIZE = 8;
	public static final int MML_ZTE_MSG_HDR_SVC_SIZE = 8;
	/**
	 * DLG_HDR_ID, DLG_CTLWRD and DLG_RSV sizes add up to the dialog header: 8 + 6 + 4 = 18.
	 */
	public static final int MML_ZTE_DIALOG_HEADER_SIZE	= 18;
	public static final int MML_ZTE_DLG_HDR_ID_SIZE 	= 8;
	public static final int MML_ZTE_DLG_CTLWRD_SIZE 	= 6;
	public static final int MML_ZTE_DLG_RSV_SIZE		= 4;
	
	/**
	 * Same split as the dialog header, 8 + 6 + 4 = 18, so the fixed part before the body is 4 + 4
	 * + 20 + 18 + 18 = 64 bytes.
	 */
	public static final int MML_ZTE_TRANSACTION_HEADER_SIZE = 18;
	public static final int MML_ZTE_TRNSID_SIZE 	= 8;
	public static final int MML_ZTE_TRNSCTLWRD_SIZE = 6;
	public static final int MML_ZTE_TRNS_RSV_SIZE	= 4;
	
	// fixed information
	public static final String MML_ZTE_OPRINFO_ACK	= "ACK";
	/**
	 * This flag and VERSION_FLAG are each four characters long, matching START_FLAG_SIZE and
	 * MSG_HDR_VER_SIZE.
	 */
	public static final String MML_ZTE_START_FLAG	= "`SC`";
	public static final String MML_ZTE_VERSION_FLAG	= "1.00";
	
	// command code to zte
	public static final int MML_ZTE_CMD_LOGIN_REG  = 0x0001;
	/**
	 * The response codes again set the top bit over the request codes 0x0001 and 0x0002.
	 */
	public static final int MML_ZTE_CMD_LOGIN_RSP  = 0x80000001;
	
	public static final int MML_ZTE_CMD_CHNPPS_REG = 0x0002;
	public static final int MML_ZTE_CMD_CHNPPS_RSP = 0x80000002;
	
	public static final int MML_ZTE_INVL_CMD = 0x88888888;
	
	// msg response from ZTE
	public static final int MML_ZTE_MSG_RSP_SUCCESS = 0x0000;
	/**
	 * Status codes in a reply: 0 for success, 1 for failure.
	 */
	public static final int MML_ZTE_MSG_RSP_FAILURE = 0x0001;
	
	//--list of error code
	public static final int ERR_CODE_SUCCESS = 0; //--0 in case send OCS code success
	/**
	 * ERR_CODE_GENERAL (440) is the result VIMChargingRsp reports until a body is read or set.
	 */
	public static final int ERR_CODE_NOT_ENOUGH_BALANCE = 401;
	public static final int ERR_CODE_NO_ROUTER_MSISDN = 402; //--no route for this msisdn
	public static final int ERR_CODE_NO_EXIST_MSISDN = 403; //--msisdn not found
	public static final int ERR_CODE_INVALID_MSISDN = 404; //--msisdn information is not valid
	public static final int ERR_CODE_GENERAL = 440; //--440 general error
	
	/* Signal codes */  
	public final static int	SIG_INT	 =	2;		/* interrupt  */
	public final static int	SIG_ABRT =	6;		/* abort */
	public final static int SIG_KILL =	9;		/* kill */
	public final static int SIG_STOP = 	17;		/* stop */
	public final static int SIG_RESTART = 117;	/* restart */
	
	/* type of OS is running */
	public static final byte OS_UNKNOW = 0;
	public static final byte OS_WINDOWS = 1;
	public static final byte OS_REDHAT = 2;
	public static final byte OS_LINUX = 3;
	
	/**
	 * CON_UNKNOW uses 9, apart from the states 0 to 3.
	 */
	public static final byte CON_INITIATED = 0;
	public static final byte CON_CONNECTED = 1;
	public static final byte CON_RETRY = 2;
	public static final byte CON_AUTHENTICATED = 3;	
	public static final byte CON_UNKNOW = 9;
		
	public static final byte ALARM_LVL_NORMAL = 0;
	/**
	 * Alarm levels go from NORMAL at 0 to FATAL at 3.
	 */
	public static final byte ALARM_LVL_WARN = 1;
	public static final byte ALARM_LVL_ERROR = 2;
	public static final byte ALARM_LVL_FATAL = 3;
	  
	/**
	 * Alarm categories are numbered 0 to 4, independently of the levels above.
	 */
	public static final byte ALARM_CAT_DB = 0;
	public static final byte ALARM_CAT_NET = 1;
	public static final byte ALARM_CAT_CONN = 2;
	public static final byte ALARM_CAT_MEM = 3;
	public static final byte ALARM_CAT_DISK = 4;
}
