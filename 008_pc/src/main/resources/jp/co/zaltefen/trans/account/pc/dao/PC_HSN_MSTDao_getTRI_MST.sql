SELECT KAI_CODE, TRI_CODE AS HSN_SGM_CODE, TRI_NAME_S AS KNR_SGM_NAME_S, TRI_NAME_K AS KNR_SGM_NAME_K
FROM TRI_MST
WHERE KAI_CODE = /*kaiCode*/'00'
/*IF triCode != null && triCode != ""*/AND TRI_CODE LIKE /*triCode*/'0'/*END*/
/*IF triNameS != null && triNameS != ""*/AND TRI_NAME_S LIKE /*triNameS*/'0'/*END*/
/*IF triNameK != null && triNameK != ""*/AND TRI_NAME_K LIKE /*triNameK*/'0'/*END*/
ORDER BY TRI_CODE
