SELECT * FROM TEK_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF tekKbn != null && tekKbn != ""*/AND TEK_KBN = /*tekKbn*/'0'/*END*/
/*IF dateKbn != null && dateKbn != ""*/AND DATA_KBN = /*dateKbn*/'11'/*END*/
/*IF tekCode != null && tekCode != ""*/AND TEK_CODE LIKE /*tekCode*/'a' || '%'/*END*/
/*IF tekName != null && tekName != ""*/AND TEK_NAME LIKE '%' || /*tekName*/'a' || '%'/*END*/
/*IF tekName_K != null && tekName_K != ""*/AND TEK_NAME_K LIKE '%' || /*tekName_K*/'a' || '%'/*END*/
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
ORDER BY TEK_CODE
