SELECT cbk.*, bnk.BNK_NAME_S, bnk.BNK_STN_NAME_S
FROM AP_CBK_MST cbk LEFT OUTER JOIN BNK_MST bnk ON bnk.BNK_CODE = cbk.CBK_BNK_CODE AND bnk.BNK_STN_CODE = cbk.CBK_STN_CODE
WHERE cbk.KAI_CODE = /*kaiCode*/'001' AND cbk.CBK_CBK_CODE = /*cbkCode*/'0'
/*IF fbKbn == '1'*/AND cbk.CBK_OUT_FB_KBN = 1/*END*/
/*IF fbKbn == '2'*/AND cbk.CBK_EMP_FB_KBN = 1/*END*/
