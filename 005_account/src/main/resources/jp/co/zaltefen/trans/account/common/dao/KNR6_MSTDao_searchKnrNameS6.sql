SELECT * FROM KNR6_MST WHERE KAI_CODE = /*kaiCode*/'001' AND KNR_CODE_6 = /*knrCode*/'01'
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
