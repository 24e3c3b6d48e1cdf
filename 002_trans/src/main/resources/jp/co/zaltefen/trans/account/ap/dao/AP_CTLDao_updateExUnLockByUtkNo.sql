UPDATE AP_CTL SET CNT_END_DATE = CURRENT_TIMESTAMP,
	UPD_DATE = CURRENT_TIMESTAMP, PRG_ID = /*param.prgCode*/'AP0130', USR_ID = /*param.usrCode*/'U'
WHERE KAI_CODE = /*param.kaiCode*/'001' AND CNT_UTK_NO = /*param.ukeNo*/'1'
