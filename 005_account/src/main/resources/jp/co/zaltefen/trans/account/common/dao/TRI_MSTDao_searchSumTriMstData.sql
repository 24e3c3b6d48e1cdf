SELECT * FROM TRI_MST T
WHERE KAI_CODE = /*kaiCode*/'001'
AND EXISTS (SELECT 1 FROM TRI_MST S WHERE S.KAI_CODE = T.KAI_CODE AND NVL(S.SUM_CODE, S.TRI_CODE) = T.TRI_CODE)
/*IF triCode != null && triCode != ""*/AND TRI_CODE LIKE /*triCode*/'a' || '%'/*END*/
/*IF triName != null && triName != ""*/AND TRI_NAME_S LIKE '%' || /*triName*/'a' || '%'/*END*/
/*IF triName_K != null && triName_K != ""*/AND TRI_NAME_K LIKE '%' || /*triName_K*/'a' || '%'/*END*/
/*IF startCode != null && startCode != ""*/AND TRI_CODE >= /*startCode*/'0001'/*END*/
/*IF endCode != null && endCode != ""*/AND TRI_CODE <= /*endCode*/'9999'/*END*/
ORDER BY TRI_CODE
