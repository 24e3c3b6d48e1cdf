SELECT * FROM TRI_SJ_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND TRI_CODE = /*triCode*/'0'
/*IF tjkCode != null && tjkCode.length() > 0*/AND TJK_CODE LIKE /*tjkCode*/'0' || '%'/*END*/
/*IF slipDate != null*/AND STR_DATE <= /*slipDate*/SYSDATE AND END_DATE >= /*slipDate*/SYSDATE/*END*/
ORDER BY TJK_CODE
