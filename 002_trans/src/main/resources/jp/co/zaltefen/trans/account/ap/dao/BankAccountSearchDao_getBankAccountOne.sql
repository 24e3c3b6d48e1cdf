SELECT cbk.CBK_CBK_CODE AS ITEM_0, bnk.BNK_NAME_S AS ITEM_1, bnk.BNK_STN_NAME_S AS ITEM_2,
	cbk.CBK_YKN_KBN AS ITEM_3, cbk.CBK_YKN_NO AS ITEM_4
FROM AP_CBK_MST cbk LEFT OUTER JOIN BNK_MST bnk ON bnk.BNK_CODE = cbk.CBK_BNK_CODE AND bnk.BNK_STN_CODE = cbk.CBK_STN_CODE
WHERE cbk.KAI_CODE = /*kaiCode*/'001'
/*IF code != null && code != ""*/AND cbk.CBK_CBK_CODE LIKE /*code*/'0%'/*END*/
/*IF nameS != null && nameS != ""*/AND bnk.BNK_NAME_S LIKE /*nameS*/'%a%'/*END*/
/*IF nameK != null && nameK != ""*/AND bnk.BNK_STN_NAME_S LIKE /*nameK*/'%a%'/*END*/
/*IF fbCode != null && fbCode != ""*/AND cbk.CBK_OUT_FB_KBN = /*fbCode*/'1'/*END*/
ORDER BY cbk.CBK_CBK_CODE
