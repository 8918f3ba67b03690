/*
 * Minimal JPA entity for tests, with a Long id, a name and a timestamp. JPA needs the public
 * no-argument constructor; the other constructor seeds rows.
 */
package com.draratix.util.remote.attribute;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class Item {

    @Id
    Long id;
    String name;
    @Temporal(TemporalType.TIMESTAMP)
    Date created;

    public Item() {
    }

    Item(long id, String name, Date created) {
        this.id = id;
        this.name = name;
        this.created = created;
    }
}
