SELECT * FROM BMN_MST WHERE KAI_CODE = /*kaiCode*/'001' AND DEP_CODE = /*depCode*/'01'
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
