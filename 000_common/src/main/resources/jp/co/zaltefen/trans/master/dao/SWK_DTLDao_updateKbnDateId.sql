UPDATE SWK_DTL SET SWK_UPD_KBN = /*updKbn*/'1', USR_ID = /*usrId*/'0', PRG_ID = /*prgId*/'0', UPD_DATE = /*updDate*/SYSDATE
WHERE KAI_CODE = /*kaiCode*/'0' AND SWK_DEN_NO = /*denNo*/'0'
