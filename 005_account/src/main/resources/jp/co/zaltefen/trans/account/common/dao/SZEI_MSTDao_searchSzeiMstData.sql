SELECT * FROM SZEI_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF zeiCode != null && zeiCode != ""*/AND ZEI_CODE LIKE /*zeiCode*/'0' || '%'/*END*/
/*IF zeiName != null && zeiName != ""*/AND ZEI_NAME_S LIKE '%' || /*zeiName*/'a' || '%'/*END*/
/*IF zeiName_K != null && zeiName_K != ""*/AND ZEI_NAME_K LIKE '%' || /*zeiName_K*/'a' || '%'/*END*/
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
ORDER BY ZEI_CODE
