SELECT * FROM TRI_SJ_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND TRI_CODE = /*triCode*/'0' AND TJK_CODE = /*tjkCode*/'0'
/*IF slipDate != null*/AND STR_DATE <= /*slipDate*/SYSDATE AND END_DATE >= /*slipDate*/SYSDATE/*END*/
