SELECT KMK_CODE, KMK_NAME_S, KMK_NAME_K FROM KMK_MST
WHERE KAI_CODE = /*strKaiCode*/'001'
/*IF strKmkCode != null && strKmkCode != ""*/AND KMK_CODE LIKE /*strKmkCode*/'0%'/*END*/
/*IF strKmkNameS != null && strKmkNameS != ""*/AND KMK_NAME_S LIKE /*strKmkNameS*/'%a%'/*END*/
/*IF strKmkNameK != null && strKmkNameK != ""*/AND KMK_NAME_K LIKE /*strKmkNameK*/'%a%'/*END*/
ORDER BY KMK_CODE
