UPDATE AP_CTL SET CNT_END_DATE = /*empPayParam.sysDate*/'2000/01/01',
	/*IF empPayParam.excCancel == "2"*/CNT_STR_FB_DATE = /*empPayParam.sysDate*/'2000/01/01',/*END*/
	/*IF empPayParam.excCancel == "3"*/CNT_STR_AUT_DATE = /*empPayParam.sysDate*/'2000/01/01',/*END*/
	UPD_DATE = /*empPayParam.sysDate*/'2000/01/01', PRG_ID = /*empPayParam.prgID*/'AP0100', USR_ID = /*empPayParam.userID*/'U'
WHERE KAI_CODE = /*empPayParam.kaiCode*/'001' AND CNT_UTK_NO IN /*empPayParam.utkNo*/('1')
