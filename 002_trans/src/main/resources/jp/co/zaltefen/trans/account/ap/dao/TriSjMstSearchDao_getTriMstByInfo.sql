SELECT sj.TJK_CODE AS ITEM_0, bnk.BNK_NAME_S AS ITEM_1, bnk.BNK_STN_NAME_S AS ITEM_2, sj.YKN_KBN AS ITEM_3, sj.YKN_NO AS ITEM_4
FROM TRI_SJ_MST sj LEFT OUTER JOIN BNK_MST bnk ON bnk.BNK_CODE = sj.BNK_CODE AND bnk.BNK_STN_CODE = sj.BNK_STN_CODE
WHERE sj.KAI_CODE = /*kaiCode*/'001' AND sj.TRI_CODE = /*triCode*/'0'
/*IF code != null && code != ""*/AND sj.TJK_CODE LIKE /*code*/'0%'/*END*/
/*IF nameS != null && nameS != ""*/AND bnk.BNK_NAME_S LIKE /*nameS*/'%a%'/*END*/
/*IF nameK != null && nameK != ""*/AND bnk.BNK_STN_NAME_S LIKE /*nameK*/'%a%'/*END*/
ORDER BY sj.TJK_CODE
