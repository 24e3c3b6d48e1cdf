UPDATE SWK_DTL SET SWK_SOUSAI_DEN_NO = /*sousaiDenNo*/'0', SWK_SOUSAI_DATE = /*sousaiDate*/SYSDATE,
UPD_DATE = /*updDate*/SYSDATE, USR_ID = /*usrId*/'0', PRG_ID = /*prgId*/'0'
WHERE KAI_CODE = /*kaiCode*/'001' AND SWK_DEN_NO = /*denNo*/'0' AND SWK_GYO_NO = /*gyoNo*/'1'
