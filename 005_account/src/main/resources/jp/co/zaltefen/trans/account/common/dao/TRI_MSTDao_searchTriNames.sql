SELECT * FROM TRI_MST WHERE KAI_CODE = /*kaiCode*/'001' AND TRI_CODE = /*triCode*/'001'
/*IF slipDate != null*/AND STR_DATE <= /*slipDate*/'2000-01-01' AND END_DATE >= /*slipDate*/'2000-01-01'/*END*/
