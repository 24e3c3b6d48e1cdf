SELECT cbk.CBK_CBK_CODE AS ITEM_0, bnk.BNK_KANA AS ITEM_1, bnk.BNK_STN_KANA AS ITEM_2,
	cbk.CBK_YKN_KBN AS ITEM_3, cbk.CBK_YKN_NO AS ITEM_4
FROM AP_CBK_MST cbk LEFT OUTER JOIN BNK_MST bnk ON bnk.BNK_CODE = cbk.CBK_BNK_CODE AND bnk.BNK_STN_CODE = cbk.CBK_STN_CODE
WHERE cbk.KAI_CODE = /*kaiCode*/'001'
/*IF cbkCode != null && cbkCode != ""*/AND cbk.CBK_CBK_CODE LIKE /*cbkCode*/'0%'/*END*/
/*IF bnkKana != null && bnkKana != ""*/AND bnk.BNK_KANA LIKE /*bnkKana*/'%a%'/*END*/
/*IF bnkStnKana != null && bnkStnKana != ""*/AND bnk.BNK_STN_KANA LIKE /*bnkStnKana*/'%a%'/*END*/
/*IF cbkCodeBegin != null && cbkCodeBegin != ""*/AND cbk.CBK_CBK_CODE >= /*cbkCodeBegin*/'0'/*END*/
/*IF cbkCodeEnd != null && cbkCodeEnd != ""*/AND cbk.CBK_CBK_CODE <= /*cbkCodeEnd*/'9'/*END*/
ORDER BY cbk.CBK_CBK_CODE
