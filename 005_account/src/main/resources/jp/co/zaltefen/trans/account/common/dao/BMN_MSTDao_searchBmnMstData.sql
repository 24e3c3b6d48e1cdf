SELECT * FROM BMN_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF depCode != null && depCode != ""*/AND DEP_CODE LIKE /*depCode*/'01' || '%'/*END*/
/*IF depName != null && depName != ""*/AND DEP_NAME_S LIKE '%' || /*depName*/'a' || '%'/*END*/
/*IF depName_K != null && depName_K != ""*/AND DEP_NAME_K LIKE '%' || /*depName_K*/'a' || '%'/*END*/
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
ORDER BY DEP_CODE
