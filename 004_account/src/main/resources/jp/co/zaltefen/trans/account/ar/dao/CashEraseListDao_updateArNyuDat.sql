UPDATE AR_NYU_DAT SET
	NYU_KESI_KBN = 0,
	UPD_DATE = /*upDate*/'2000-01-01',
	PRG_ID = /*prgId*/'AR0100',
	USR_ID = /*usrId*/'u'
WHERE KAI_CODE = /*kaiCode*/'001'
AND NYU_UTK_NO = /*cashInAcceptNumber*/'1'
AND NYU_JOGAI_KBN = 0
/*IF chkErasing == "0"*/AND NYU_KESI_KBN = 0/*END*/
/*IF chkErasing == "1"*/AND NYU_KESI_KBN = 1/*END*/
