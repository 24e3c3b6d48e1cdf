SELECT * FROM EMP_MST WHERE KAI_CODE = /*kaiCode*/'001' AND EMP_CODE = /*empCode*/'01'
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
