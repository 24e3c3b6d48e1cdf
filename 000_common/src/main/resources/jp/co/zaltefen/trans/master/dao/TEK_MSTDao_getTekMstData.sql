SELECT * FROM TEK_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND TEK_CODE = /*tekCode*/'0' AND TEK_KBN = /*tekKbn*/0 AND DATA_KBN = /*dataKbn*/'0'
/*IF slipDate != null*/AND STR_DATE <= /*slipDate*/SYSDATE AND END_DATE >= /*slipDate*/SYSDATE/*END*/
