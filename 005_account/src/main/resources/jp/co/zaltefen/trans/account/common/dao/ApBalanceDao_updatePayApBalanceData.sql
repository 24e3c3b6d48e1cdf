UPDATE AP_ZAN SET ZAN_KESAI_KBN = 1, ZAN_SIHA_DEN_NO = /*denNo*/'D', ZAN_JSK_DATE = /*denDate*/'2000-01-01',
	UPD_DATE = /*updDate*/'2000-01-01', PRG_ID = /*prgId*/'GL0010', USR_ID = /*usrId*/'ADMIN'
WHERE KAI_CODE = /*kaiCode*/'001' AND ZAN_DEN_NO = /*denNoUnPaid*/'D' AND ZAN_GYO_NO = /*gyoNoUnPaid*/1
	AND ZAN_DEN_DATE = /*denDateUnPaid*/'2000-01-01' AND /*gyoNo*/1 > 0
