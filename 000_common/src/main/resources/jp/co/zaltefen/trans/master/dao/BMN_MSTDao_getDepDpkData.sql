SELECT * FROM BMN_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND DEP_CODE = /*depCode*/'0' AND DEP_KBN = 0
/*IF slipDate != null*/AND STR_DATE <= /*slipDate*/SYSDATE AND END_DATE >= /*slipDate*/SYSDATE/*END*/
