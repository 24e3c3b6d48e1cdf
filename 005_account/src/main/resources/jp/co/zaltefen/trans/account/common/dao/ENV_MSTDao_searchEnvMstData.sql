SELECT * FROM ENV_MST
WHERE 1 = 1
/*IF kaiCode != null && kaiCode != ""*/AND KAI_CODE LIKE /*kaiCode*/'001' || '%'/*END*/
/*IF kaiName != null && kaiName != ""*/AND KAI_NAME_S LIKE '%' || /*kaiName*/'a' || '%'/*END*/
/*IF curCode != null && curCode != ""*/AND EXISTS (SELECT 1 FROM CUR_MST C WHERE C.KAI_CODE = ENV_MST.KAI_CODE
	AND C.CUR_CODE = /*curCode*/'JPY')/*END*/
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
ORDER BY KAI_CODE
