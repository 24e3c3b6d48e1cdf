UPDATE AP_CTL SET CNT_END_DATE = /*empPayParam.sysDate*/'2000/01/01',
	UPD_DATE = /*empPayParam.sysDate*/'2000/01/01', PRG_ID = /*empPayParam.prgID*/'AP0100', USR_ID = /*empPayParam.userID*/'U'
WHERE KAI_CODE = /*empPayParam.kaiCode*/'001' AND CNT_UTK_NO IN /*empPayParam.utkNo*/('1')
