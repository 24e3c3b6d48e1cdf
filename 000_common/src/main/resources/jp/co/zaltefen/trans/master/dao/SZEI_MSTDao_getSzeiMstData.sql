SELECT * FROM SZEI_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND ZEI_CODE = /*zeiCode*/'0'
/*IF slipDate != null*/AND STR_DATE <= /*slipDate*/SYSDATE AND END_DATE >= /*slipDate*/SYSDATE/*END*/
