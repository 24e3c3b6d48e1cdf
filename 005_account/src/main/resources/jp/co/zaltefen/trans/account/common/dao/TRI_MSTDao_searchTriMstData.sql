SELECT * FROM TRI_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF triCode != null && triCode != ""*/AND TRI_CODE LIKE /*triCode*/'a' || '%'/*END*/
/*IF triName != null && triName != ""*/AND TRI_NAME_S LIKE '%' || /*triName*/'a' || '%'/*END*/
/*IF triName_K != null && triName_K != ""*/AND TRI_NAME_K LIKE '%' || /*triName_K*/'a' || '%'/*END*/
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
/*IF startCode != null && startCode != ""*/AND TRI_CODE >= /*startCode*/'0001'/*END*/
/*IF endCode != null && endCode != ""*/AND TRI_CODE <= /*endCode*/'9999'/*END*/
ORDER BY TRI_CODE
