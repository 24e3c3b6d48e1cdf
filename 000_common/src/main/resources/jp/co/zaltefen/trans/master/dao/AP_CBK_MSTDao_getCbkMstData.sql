SELECT * FROM AP_CBK_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND CBK_CBK_CODE = /*cbkCode*/'0'
/*IF slipDate != null*/AND STR_DATE <= /*slipDate*/SYSDATE AND END_DATE >= /*slipDate*/SYSDATE/*END*/
