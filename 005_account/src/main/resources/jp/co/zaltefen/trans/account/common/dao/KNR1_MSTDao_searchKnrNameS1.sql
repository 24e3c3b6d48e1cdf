SELECT * FROM KNR1_MST WHERE KAI_CODE = /*kaiCode*/'001' AND KNR_CODE_1 = /*knrCode*/'01'
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
