SELECT * FROM EMP_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF empCode != null && empCode != ""*/AND EMP_CODE LIKE /*empCode*/'01' || '%'/*END*/
/*IF empName != null && empName != ""*/AND EMP_NAME_S LIKE '%' || /*empName*/'a' || '%'/*END*/
/*IF empName_K != null && empName_K != ""*/AND EMP_NAME_K LIKE '%' || /*empName_K*/'a' || '%'/*END*/
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
/*IF startCode != null && startCode != ""*/AND EMP_CODE >= /*startCode*/'0001'/*END*/
/*IF endCode != null && endCode != ""*/AND EMP_CODE <= /*endCode*/'9999'/*END*/
ORDER BY EMP_CODE
