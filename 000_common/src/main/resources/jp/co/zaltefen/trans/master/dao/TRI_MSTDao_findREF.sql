SELECT * FROM TRI_MST WHERE KAI_CODE = /*kaiCode*/'0'
/*IF code != null && code != ""*/AND TRI_CODE LIKE /*code*/'0' || '%'/*END*/
/*IF nameS != null && nameS != ""*/AND TRI_NAME_S LIKE '%' || /*nameS*/'a' || '%'/*END*/
/*IF nameK != null && nameK != ""*/AND TRI_NAME_K LIKE '%' || /*nameK*/'a' || '%'/*END*/
ORDER BY TRI_CODE
