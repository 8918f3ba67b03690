/*
 * Runs Statement objects against the "test" persistence unit, which is seeded once with four
 * Items. Item 4 has a null name and a null date. The search helper builds a criteria query from
 * the statement's result class, conditions and orders, then applies the optional ranger as an
 * offset and a count. The tests compare the returned ids for each condition type, for ordering and
 * paging, and for a statement copied through serialization.
 */
package com.draratix.util.remote.attribute;

import static org.junit.Assert.assertEquals;

import com.draratix.util.javase.attribute.IntegerRanger;
import com.draratix.util.javase.lang.ObjectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

@SuppressWarnings("unchecked")
public class StatementTest {

    /**
     * Three increasing instants, one per named row. D2 serves as the strict lower bound and as the
     * inclusive upper bound of the date range.
     */
    private static final Date D1 = new Date(1000000000L);
    private static final Date D2 = new Date(2000000000L);
    private static final Date D3 = new Date(3000000000L);
    private static EntityManagerFactory factory;
    private static EntityManager em;

    @BeforeClass
    public static void persistRows() {
        factory = Persistence.createEntityManagerFactory("test");
        em = factory.createEntityManager();
        em.getTransaction().begin();
        em.persist(new Item(1, "Apple", D1));
        em.persist(new Item(2, "Pineapple", D2));
        em.persist(new Item(3, "Banana", D3));
        // Gives the OrNull and NotNull conditions a row with nulls to include or exclude.
        em.persist(new Item(4, null, null));
        em.getTransaction().commit();
        // Detaches the persisted instances, so later queries load fresh entities instead of
        // returning these managed objects.
        em.clear();
    }

    @AfterClass
    public static void close() {
        em.close();
        factory.close();
    }

    /**
     * What the remote bean does with a Statement; positions are 0-based, both ends included.
     */
    private static <T> List<T> search(Statement<T> statement) {
        CriteriaBuilder builder = em.getCriteriaBuilder();
        CriteriaQuery<T> query = builder.createQuery(statement.getResultClass());
        Root<T> root = query.from(statement.getResultClass());
        List<Predicate> predicates = new ArrayList<>();
        for (Condition<T> condition : statement.getListCondition()) {
            predicates.add(condition.getPredicate(root, builder));
        }
        List<Order> orders = new ArrayList<>();
        for (OrderBy<T> order : statement.getListOrder()) {
            orders.add(order.getOrder(root, builder));
        }
        // All predicates passed to where are combined with AND. An empty array leaves the query
        // unrestricted.
        TypedQuery<T> typed = em.createQuery(query.where(predicates.toArray(new Predicate[0])).orderBy(orders));
        IntegerRanger ranger = statement.getResultRanger();
        if (ranger != null) {
            // Converts an inclusive range into an offset and a count: (1, 2) gives first result 1
            // and max results 2 - 1 + 1 = 2.
            typed.setFirstResult(ranger.getFirst()).setMaxResults(ranger.getLast() - ranger.getFirst() + 1);
        }
        return typed.getResultList();
    }

    private static List<Long> ids(Statement<Item> statement) {
        List<Long> ids = new ArrayList<>();
        for (Item item : search(statement)) {
            ids.add(item.id);
        }
        return ids;
    }

    private static List<Long> idsWhere(Condition<Item> condition) {
        // Ordering by id keeps the expected lists deterministic.
        return ids(new Statement<>(Item.class).where(condition).order(new OrderAsc<Item>("id")));
    }

    @Test
    public void eachConditionSelectsItsRows() {
        assertEquals(Arrays.asList(3L), idsWhere(new ConditionEqual<Item>("name", "Banana")));
        assertEquals(Arrays.asList(3L, 4L), idsWhere(new ConditionEqualOrNull<Item>("name", "Banana")));
        // "APPLE" matches both Apple and Pineapple, which shows that ConditionLike is
        // case-insensitive and matches substrings.
        assertEquals(Arrays.asList(1L, 2L), idsWhere(new ConditionLike<Item>("name", "APPLE")));
        // Same match as the line above, plus row 4, whose name is null.
        assertEquals(Arrays.asList(1L, 2L, 4L), idsWhere(new ConditionLikeOrNull<Item>("name", "aPPle")));
        assertEquals(Arrays.asList(1L, 2L, 3L), idsWhere(new ConditionNotNull<Item>("created")));
        // The comparison is strict: the row dated exactly D2 is excluded.
        assertEquals(Arrays.asList(3L), idsWhere(new ConditionGreaterThan<Item>("created", D2)));
        // Both ends are included, so the rows dated D1 and D2 match.
        assertEquals(Arrays.asList(1L, 2L), idsWhere(new ConditionBetweenDate<Item>("created", D1, D2)));
    }

    @Test
    public void ordersAndRangerShapeTheRows() {
        Condition<Item> named = new ConditionNotNull<>("name");
        // Names sort as Apple, Banana, Pineapple, which gives ids 1, 3, 2.
        assertEquals(Arrays.asList(1L, 3L, 2L), ids(new Statement<>(Item.class).where(named).order(new OrderAsc<Item>("name"))));
        assertEquals(Arrays.asList(2L, 3L, 1L), ids(new Statement<>(Item.class).where(named).order(new OrderDesc<Item>("name"))));
        // An empty condition list returns all four rows. Positions 1 to 2 of the id order are ids
        // 2 and 3.
        assertEquals(Arrays.asList(2L, 3L),
                ids(new Statement<>(Item.class).where(new ArrayList<Condition<Item>>()).order(new OrderAsc<Item>("id")).resultRanger(new IntegerRanger(1, 2))));
    }

    @Test
    public void statementTravelsByValue() throws Exception {
        // Trace: the name condition matches ids 1 to 4, and the created condition matches ids 3
        // and 4. Together they give 3 and 4, descending order gives 4, 3, and range 0..0 keeps
        // only 4.
        Statement<Item> statement = new Statement<>(Item.class).where(new ConditionLikeOrNull<Item>("name", "a"), new ConditionEqualOrNull<Item>("created", D3))
                .order(new OrderDesc<Item>("id")).resultRanger(new IntegerRanger(0, 0));
        // Equal ids from the copy show that the conditions, the orders and the ranger all survive
        // serialization.
        Statement<Item> copy = ObjectUtil.getInstance().deserialization(ObjectUtil.getInstance().serialization(statement));
        assertEquals(Arrays.asList(4L), ids(statement));
        assertEquals(ids(statement), ids(copy));
    }
}
