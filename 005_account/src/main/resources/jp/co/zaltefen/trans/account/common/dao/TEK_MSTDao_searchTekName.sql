SELECT * FROM TEK_MST WHERE KAI_CODE = /*kaiCode*/'001' AND TEK_CODE = /*tekCode*/'01'
/*IF tekKbn != null && tekKbn != ""*/AND TEK_KBN = /*tekKbn*/'0'/*END*/
/*IF dataKbn != null && dataKbn != ""*/AND DATA_KBN = /*dataKbn*/'11'/*END*/
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
