SELECT * FROM ENV_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF slipDate != null*/AND STR_DATE <= /*slipDate*/SYSDATE AND END_DATE >= /*slipDate*/SYSDATE/*END*/
