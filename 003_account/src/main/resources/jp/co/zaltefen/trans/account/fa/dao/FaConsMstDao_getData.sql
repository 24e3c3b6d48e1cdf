SELECT m.* FROM FA_CONS_MST m
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ''*/AND m.KAI_CODE = /*kaiCode*/'001'/*END*/
/*IF codeFrom != null && codeFrom != ''*/AND m.CONS_CODE >= /*codeFrom*/'a'/*END*/
/*IF codeTo != null && codeTo != ''*/AND m.CONS_CODE <= /*codeTo*/'z'/*END*/
/*IF codeFront != null && codeFront != ''*/AND m.CONS_CODE LIKE /*codeFront*/'a%'/*END*/
/*IF namesLike != null && namesLike != ''*/AND m.CONS_NAME_S LIKE /*namesLike*/'%a%'/*END*/
/*IF namekLike != null && namekLike != ''*/AND m.CONS_NAME_K LIKE /*namekLike*/'%a%'/*END*/
/*END*/
ORDER BY m.CONS_CODE
