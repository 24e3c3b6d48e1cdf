SELECT m.* FROM FA_ASSKIND_MST m
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ''*/AND m.KAI_CODE = /*kaiCode*/'001'/*END*/
/*IF codeFrom != null && codeFrom != ''*/AND m.ASSETKIND_CODE >= /*codeFrom*/'a'/*END*/
/*IF codeTo != null && codeTo != ''*/AND m.ASSETKIND_CODE <= /*codeTo*/'z'/*END*/
/*IF codeFront != null && codeFront != ''*/AND m.ASSETKIND_CODE LIKE /*codeFront*/'a%'/*END*/
/*IF namesLike != null && namesLike != ''*/AND m.ASSETKIND_NAME_S LIKE /*namesLike*/'%a%'/*END*/
/*IF namekLike != null && namekLike != ''*/AND m.ASSETKIND_NAME_K LIKE /*namekLike*/'%a%'/*END*/
/*END*/
ORDER BY m.ASSETKIND_CODE
