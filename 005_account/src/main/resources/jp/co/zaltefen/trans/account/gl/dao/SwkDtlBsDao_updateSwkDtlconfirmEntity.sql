UPDATE SWK_DTL SET SWK_KESI_KBN = 1, SWK_KESI_DEN_NO = /*swkKesiDenNo*/'D', SWK_KESI_DATE = /*swkKesiDate*/'2000-01-01',
	UPD_DATE = SYSDATE, USR_ID = /*usrId*/'ADMIN'
WHERE KAI_CODE = /*kaiCode*/'001' AND SWK_DEN_NO = /*swkDenNo*/'D' AND SWK_GYO_NO = /*swkGyoNo*/1
