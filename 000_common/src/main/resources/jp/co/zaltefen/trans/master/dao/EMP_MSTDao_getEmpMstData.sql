SELECT * FROM EMP_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND EMP_CODE = /*empCode*/'0'
/*IF slipDate != null*/AND STR_DATE <= /*slipDate*/SYSDATE AND END_DATE >= /*slipDate*/SYSDATE/*END*/
