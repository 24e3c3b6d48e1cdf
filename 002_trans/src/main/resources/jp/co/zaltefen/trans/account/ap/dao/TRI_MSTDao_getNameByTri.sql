SELECT TRI_CODE, TRI_NAME_S, TRI_NAME_K FROM TRI_MST
WHERE KAI_CODE = /*strKaiCode*/'001'
/*IF strTriCode != null && strTriCode != ""*/AND TRI_CODE LIKE /*strTriCode*/'0%'/*END*/
/*IF strTriNameS != null && strTriNameS != ""*/AND TRI_NAME_S LIKE /*strTriNameS*/'%a%'/*END*/
/*IF strTriNameK != null && strTriNameK != ""*/AND TRI_NAME_K LIKE /*strTriNameK*/'%a%'/*END*/
ORDER BY TRI_CODE
