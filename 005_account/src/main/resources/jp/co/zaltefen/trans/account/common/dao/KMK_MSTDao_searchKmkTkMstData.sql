SELECT * FROM KMK_MST
WHERE KAI_CODE = /*kaiCode*/'001'
AND EXISTS (SELECT 1 FROM KMK_SUM_MST S WHERE S.KAI_CODE = KMK_MST.KAI_CODE AND S.KMK_CODE = KMK_MST.KMK_CODE
	AND S.KMT_CODE = /*kmtCode*/'00')
/*IF kmkCode != null && kmkCode != ""*/AND KMK_CODE LIKE /*kmkCode*/'a' || '%'/*END*/
/*IF kmkName != null && kmkName != ""*/AND KMK_NAME_S LIKE '%' || /*kmkName*/'a' || '%'/*END*/
/*IF kmkName_K != null && kmkName_K != ""*/AND KMK_NAME_K LIKE '%' || /*kmkName_K*/'a' || '%'/*END*/
/*IF startCode != null && startCode != ""*/AND KMK_CODE >= /*startCode*/'0001'/*END*/
/*IF endCode != null && endCode != ""*/AND KMK_CODE <= /*endCode*/'9999'/*END*/
ORDER BY KMK_CODE
