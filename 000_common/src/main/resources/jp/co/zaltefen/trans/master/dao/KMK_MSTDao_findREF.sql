SELECT * FROM KMK_MST WHERE KAI_CODE = /*kaiCode*/'0'
/*IF code != null && code != ""*/AND KMK_CODE LIKE /*code*/'0' || '%'/*END*/
/*IF nameS != null && nameS != ""*/AND KMK_NAME_S LIKE '%' || /*nameS*/'a' || '%'/*END*/
/*IF nameK != null && nameK != ""*/AND KMK_NAME_K LIKE '%' || /*nameK*/'a' || '%'/*END*/
ORDER BY KMK_CODE
