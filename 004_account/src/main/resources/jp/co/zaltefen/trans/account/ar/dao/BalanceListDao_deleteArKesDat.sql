DELETE FROM AR_KES_DAT
WHERE KAI_CODE = /*kaiCode*/'001'
AND ZAN_NYU_UTK_NO = /*cashInAcceptNumber*/'1'
