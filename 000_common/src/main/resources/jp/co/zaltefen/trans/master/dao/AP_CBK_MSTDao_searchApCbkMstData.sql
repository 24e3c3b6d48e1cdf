SELECT cbk.*, bnk.BNK_NAME_S, bnk.BNK_STN_NAME_S
FROM AP_CBK_MST cbk LEFT OUTER JOIN BNK_MST bnk ON bnk.BNK_CODE = cbk.CBK_BNK_CODE AND bnk.BNK_STN_CODE = cbk.CBK_STN_CODE
WHERE cbk.KAI_CODE = /*kaiCode*/'001'
/*IF bnkCode != null && bnkCode.length() > 0*/AND cbk.CBK_CBK_CODE LIKE /*bnkCode*/'0' || '%'/*END*/
/*IF bnkName != null && bnkName.length() > 0*/AND bnk.BNK_NAME_S LIKE '%' || /*bnkName*/'a' || '%'/*END*/
/*IF yknNo != null && yknNo.length() > 0*/AND cbk.CBK_YKN_NO LIKE '%' || /*yknNo*/'0' || '%'/*END*/
/*IF outKbn == 1*/AND cbk.CBK_OUT_FB_KBN = 1/*END*/
ORDER BY cbk.CBK_CBK_CODE
