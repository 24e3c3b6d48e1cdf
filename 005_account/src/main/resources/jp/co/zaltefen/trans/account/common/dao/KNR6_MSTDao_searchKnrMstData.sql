SELECT * FROM KNR6_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF knrCode != null && knrCode != ""*/AND KNR_CODE_6 LIKE /*knrCode*/'a' || '%'/*END*/
/*IF knrName != null && knrName != ""*/AND KNR_NAME_S_6 LIKE '%' || /*knrName*/'a' || '%'/*END*/
/*IF knrName_K != null && knrName_K != ""*/AND KNR_NAME_K_6 LIKE '%' || /*knrName_K*/'a' || '%'/*END*/
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
/*IF startCode != null && startCode != ""*/AND KNR_CODE_6 >= /*startCode*/'0001'/*END*/
/*IF endCode != null && endCode != ""*/AND KNR_CODE_6 <= /*endCode*/'9999'/*END*/
ORDER BY KNR_CODE_6
