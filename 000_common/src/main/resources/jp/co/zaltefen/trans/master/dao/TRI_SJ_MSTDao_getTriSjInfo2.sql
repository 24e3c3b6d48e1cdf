SELECT * FROM TRI_SJ_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF triCodeFrom != null && triCodeFrom.length() > 0*/AND TRI_CODE >= /*triCodeFrom*/'0'/*END*/
/*IF triCodeTo != null && triCodeTo.length() > 0*/AND TRI_CODE <= /*triCodeTo*/'9'/*END*/
ORDER BY TRI_CODE, TJK_CODE
