SELECT TRI_CODE AS ITEM_0, TRI_NAME_S AS ITEM_1, TRI_NAME_K AS ITEM_2, TRI_NAME AS ITEM_3
FROM TRI_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF triCode != null && triCode != ""*/AND TRI_CODE LIKE /*triCode*/'0%'/*END*/
/*IF triNameS != null && triNameS != ""*/AND TRI_NAME_S LIKE /*triNameS*/'%a%'/*END*/
/*IF triNameK != null && triNameK != ""*/AND TRI_NAME_K LIKE /*triNameK*/'%a%'/*END*/
ORDER BY TRI_CODE
