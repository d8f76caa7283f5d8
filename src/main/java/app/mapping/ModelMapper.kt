/*
 * Defines a mapper from entity and pojo types to a domain type, in which every list and convert
 * helper funnels into the single-item methods one element at a time.
 */
package app.mapping

interface ModelMapper<EntityModel, PojoModel, DomainModel> {

    fun toDomain(entityModel: EntityModel): DomainModel = TODO()

    fun toDomain(entityModel: List<EntityModel>): List<DomainModel> =
        entityModel.map { toDomain(it) }

    fun pojoToDomain(pojoModel: PojoModel): DomainModel = TODO()

    fun pojoToDomain(pojoModel: List<PojoModel>): List<DomainModel> =
        pojoModel.map { pojoToDomain(it) }

    fun convert(pojoModel: PojoModel): DomainModel = pojoToDomain(pojoModel)

    fun convertAll(pojos: List<PojoModel>): List<DomainModel> = pojoToDomain(pojos)

    fun convertList(pojos: List<PojoModel>): List<DomainModel> = convertAll(pojos)
}
