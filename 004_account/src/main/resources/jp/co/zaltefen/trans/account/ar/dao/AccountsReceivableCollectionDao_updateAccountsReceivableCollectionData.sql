UPDATE SWK_DTL SET
	SWK_KESI_KBN = 1,
	SWK_KESI_DATE = /*denDate*/'2000-01-01',
	SWK_KESI_DEN_NO = /*denNo*/'1',
	UPD_DATE = /*updDate*/'2000-01-01',
	PRG_ID = /*prgId*/'AR0020',
	USR_ID = /*usrId*/'u'
WHERE KAI_CODE = /*kaiCode*/'001'
AND SWK_DEN_DATE = /*kaiDenDate*/'2000-01-01'
AND SWK_DEN_NO = /*kaiDenNo*/'1'
AND SWK_GYO_NO = /*kaiGyoNo*/1
AND SWK_DC_KBN = 1
