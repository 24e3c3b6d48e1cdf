SELECT * FROM CUR_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF curCode != null && curCode != ""*/AND CUR_CODE LIKE /*curCode*/'JPY' || '%'/*END*/
/*IF curName != null && curName != ""*/AND CUR_NAME_S LIKE '%' || /*curName*/'a' || '%'/*END*/
/*IF curName_K != null && curName_K != ""*/AND CUR_NAME_K LIKE '%' || /*curName_K*/'a' || '%'/*END*/
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
/*IF startCode != null && startCode != ""*/AND CUR_CODE >= /*startCode*/'AAA'/*END*/
/*IF endCode != null && endCode != ""*/AND CUR_CODE <= /*endCode*/'ZZZ'/*END*/
ORDER BY CUR_CODE
