SELECT * FROM CUR_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND CUR_CODE = /*curCode*/'JPY'
/*IF slipDate != null*/AND STR_DATE <= /*slipDate*/SYSDATE AND END_DATE >= /*slipDate*/SYSDATE/*END*/
